/*
 * Declares an empty adapter class with no members or supertype.
 */
package com.dorsanex.adapter

class GameProviderSettingAdapter
