/*
 * Pairs an Int image value with a display name for navigation entries.
 */
package com.dorsanex.modal

class NavigationItemModal(var image:Int,var name:String)
