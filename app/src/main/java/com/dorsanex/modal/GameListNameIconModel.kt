/*
 * Pairs a name string with an Int icon value for game lists.
 */
package com.dorsanex.modal

class GameListNameIconModel(var name:String,var icon:Int)
