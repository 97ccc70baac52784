package interpolator

import android.animation.TimeInterpolator

/**
 * Progress pacing for a loading bar whose real end is unknown: fast at first, then ever slower, so the
 * bar keeps moving and only reaches the end when the time is up (1 - (1 - t)^3).
 */
class ProgressInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float {
        val rest = 1f - input
        return 1f - rest * rest * rest
    }
}
