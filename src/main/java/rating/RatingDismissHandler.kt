package rating

import callback.RatingListener

/**
 * The rating listener of one rating card row: MyRatingBar removes the row (holder) from the chat
 * list (adapter) when the user lets go of the stars. The choices are handled by overrides.
 */
open class RatingDismissHandler(@JvmField val adapter: Any, @JvmField val holder: Any) : RatingListener {
    override fun onSwitchListener() {}
    override fun onFiveStarListener() {}
    override fun onFourStarListener() {}
    override fun onThreeStarListener() {}
}
