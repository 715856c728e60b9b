package com.dorsanex.modal.local

/**
 * Modal class for item of dashboard game menu
 *
 */
data class GameDashboardItem(
    var id: Int = generateId(),
    val gameName: String = "",
    var gameImage: Int = 0
)
{
  companion object
  {
    private var counter = 0
    // Ids start at 1 and rise for each item built without one; copy() keeps the id.
    private fun generateId(): Int
    {
      return ++counter
    }
  }
}
