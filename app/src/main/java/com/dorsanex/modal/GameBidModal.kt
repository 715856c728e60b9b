/*
 * Holds one bid's digits, points, game type, type price and gemeSession.
 */
package com.dorsanex.modal

class GameBidModal(
    var digits: String,
    var points: String,
    var gameType: String?,
    var gameTypeId: String,
    var gameTypePrice: Int?,
    var gemeSession: String,
)
