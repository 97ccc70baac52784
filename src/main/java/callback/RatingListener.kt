package callback

/**
 * Told by the rating bar of the in-chat rating card what the user chose.
 */
interface RatingListener {
    fun onSwitchListener()
    fun onFiveStarListener()
    fun onFourStarListener()
    fun onThreeStarListener()
}
