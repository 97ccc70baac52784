package f0;

import android.graphics.Rect;
import android.view.View;

import java.util.Comparator;

/**
 * Directional focus geometry helpers keyed by View.FOCUS_LEFT/RIGHT/UP/DOWN. Any other direction
 * throws IllegalArgumentException.
 */
public final class b_2 {

	public interface ValueMapper<T, V> {
	}

	/**
	 * Maps an item to its bounds.
	 */
	public interface RectProvider<T> {
		void obtainBounds(T data, Rect outBounds);
	}

	/**
	 * Comparator based on the top/left most attribute of {@link Rect} arguments.
	 *
	 * @param reverseCols When {@code true} reverses the column location. When {@code false}
	 *                    maintains the column location.
	 */
	public static final class FocusComparator<T> implements Comparator<T> {
		public final boolean reverse;
		public final RectProvider<T> rectProvider;
		/**
		 * These scratch rects are reused by every compare, so one instance must not serve
		 * concurrent sorts.
		 */
		public final Rect firstRect = new Rect();
		public final Rect secondRect = new Rect();

		public FocusComparator(boolean reverseCols, RectProvider<T> transform) {
			reverse = reverseCols;
			rectProvider = transform;
		}

		@Override
		public int compare(T lhs, T rhs) {
			final Rect lhsRect = this.firstRect;
			final Rect rhsRect = this.secondRect;
			// the bounds are read through the provider
			rectProvider.obtainBounds(lhs, lhsRect);
			rectProvider.obtainBounds(rhs, rhsRect);
			// first is above second
			if (lhsRect.top < rhsRect.top) {
				return -1;
			}
			if (lhsRect.top > rhsRect.top) {
				return 1;
			}
			// At this point we know the tops are the same.
			if (lhsRect.left < rhsRect.left) {
				// reverse flips only the left and right tie-breaks; top and bottom stay ascending.
				// With equal tops and lefts of 0 and 50, the result is -1, or 1 when reversed.
				return reverse ? 1 : -1;
			}
			if (lhsRect.left > rhsRect.left) {
				return reverse ? -1 : 1;
			}
			// At this point we know that tops and lefts are the same.
			if (lhsRect.bottom < rhsRect.bottom) {
				return -1;
			}
			if (lhsRect.bottom > rhsRect.bottom) {
				return 1;
			}
			// At this point we know that top, left and bottoms are the same.
			if (lhsRect.right < rhsRect.right) {
				return reverse ? 1 : -1;
			}
			if (lhsRect.right > rhsRect.right) {
				return reverse ? -1 : 1;
			}
			// The two views are place-holding for the same location.
			return 0;
		}
	}

	/**
	 * One rectangle may be another candidate than another by virtue of being
	 * exclusively in the beam of the source rect.
	 * @return Whether rect1 is a better candidate than rect2 by virtue of it being in src's
	 *         beam
	 */
	public static boolean beamBeats(int direction, Rect source, Rect rect1, Rect rect2) {
		final boolean rect1InSrcBeam = beamsOverlap(direction, source, rect1);
		final boolean rect2InSrcBeam = beamsOverlap(direction, source, rect2);

		// if rect1 isn't exclusively in the src beam, it doesn't win
		if (rect2InSrcBeam || !rect1InSrcBeam) {
			return false;
		}

		// we know rect1 is in the beam, and rect2 is not

		// if rect1 is to the direction of, and rect2 is not, rect1 wins.
		// for example, for direction left, if rect1 is to the left of the source
		// and rect2 is below, then we always prefer the in beam rect1, since rect2
		// could be reached by going down.
		final boolean rect2ToDirection = switch (direction) {
			case View.FOCUS_LEFT -> source.left >= rect2.right;
			case View.FOCUS_RIGHT -> source.right <= rect2.left;
			case View.FOCUS_UP -> source.top >= rect2.bottom;
			case View.FOCUS_DOWN -> source.bottom <= rect2.top;
			default -> throw new IllegalArgumentException("direction must be one of {FOCUS_UP, " +
					"FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
		};
		// rect2 lies beside or behind the source, so it is reachable by another direction and the
		// in-beam rect1 wins.
		if (!rect2ToDirection) {
			return true;
		}

		// for horizontal directions, being exclusively in beam always wins
		if ((direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT)) {
			return true;
		}

		// for vertical directions, beams only beat up to a point:
		// now, as long as rect2 isn't completely closer, rect1 wins
		// e.g for direction down, completely closer means for rect2's top
		// edge to be closer to the source's top edge than rect1's bottom edge.
		final int rect1Distance = majorAxisDistance(direction, source, rect1);
		final int rect2FarEdgeDistance = switch (direction) {
			case View.FOCUS_LEFT -> source.left - rect2.left;
			case View.FOCUS_RIGHT -> rect2.right - source.right;
			case View.FOCUS_UP -> source.top - rect2.top;
			case View.FOCUS_DOWN -> rect2.bottom - source.bottom;
			default -> throw new IllegalArgumentException("direction must be one of {FOCUS_UP, " +
					"FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
		};
		// The floor of 1 lets a touching rect1 (distance 0) still win. Moving down with a source
		// bottom of 100, rect1 top 130 gives 30 and rect2 bottom 120 gives 20; 30 < 20 fails, so
		// rect1 loses.
		return rect1Distance < Math.max(1, rect2FarEdgeDistance);
	}

	/**
	 * Is destRect a candidate for the next focus given the direction?  This
	 * checks whether the dest is at least partially to the direction of (e.g left of)
	 * from source.
	 *
	 * Includes an edge case for an empty rect (which is used in some cases when
	 * searching from a point on the screen).
	 */
	public static boolean isCandidate(Rect srcRect, Rect destRect, int direction) {
		// dest must reach further than the source in the direction; overlap is allowed. Moving
		// left with the source at x 100–200, dest 50–150 qualifies, but 150–250 does not.
		return switch (direction) {
			case View.FOCUS_LEFT ->
					(srcRect.right > destRect.right || srcRect.left >= destRect.right)
							&& srcRect.left > destRect.left;
			case View.FOCUS_RIGHT ->
					(srcRect.left < destRect.left || srcRect.right <= destRect.left)
							&& srcRect.right < destRect.right;
			case View.FOCUS_UP ->
					(srcRect.bottom > destRect.bottom || srcRect.top >= destRect.bottom)
							&& srcRect.top > destRect.top;
			case View.FOCUS_DOWN ->
					(srcRect.top < destRect.top || srcRect.bottom <= destRect.top)
							&& srcRect.bottom < destRect.bottom;
			default ->
					throw new IllegalArgumentException("direction must be one of {FOCUS_UP, " +
							"FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
		};
	}

	/**
	 * Do the "beams" w.r.t the given direction's axis of rect1 and rect2 overlap?
	 * @param direction the direction (up, down, left, right)
	 * @param rect1 The first rectangle
	 * @param rect2 The second rectangle
	 * @return whether the beams overlap
	 */
	public static boolean beamsOverlap(int direction, Rect rect1, Rect rect2) {
		// Edges are inclusive: moving left, rect1 at y 0–100 and rect2 at y 100–150 count as
		// overlapping.
		return switch (direction) {
			case View.FOCUS_LEFT, View.FOCUS_RIGHT -> (rect2.bottom >= rect1.top)
					&& (rect2.top <= rect1.bottom);
			case View.FOCUS_UP, View.FOCUS_DOWN -> (rect2.right >= rect1.left)
					&& (rect2.left <= rect1.right);
			default -> throw new IllegalArgumentException("direction must be one of {FOCUS_UP, " +
					"FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
		};
	}

	/**
	 * @return The distance from the edge furthest in the given direction
	 *   of source to the edge nearest in the given direction of dest.  If the
	 *   dest is not in the direction from source, return 0.
	 */
	public static int majorAxisDistance(
			int direction,
			Rect source,
			Rect dest
	) {
		// Overlap gives a negative gap, clamped to 0. Moving right with a source right of 100 and
		// a dest left of 80 gives 0.
		return Math.max(0, switch (direction) {
			case View.FOCUS_LEFT -> source.left - dest.right;
			case View.FOCUS_RIGHT -> dest.left - source.right;
			case View.FOCUS_UP -> source.top - dest.bottom;
			case View.FOCUS_DOWN -> dest.top - source.bottom;
			default -> throw new IllegalArgumentException("direction must be one of {FOCUS_UP, " +
					"FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
		});
	}

	/**
	 * Find the distance on the minor axis w.r.t the direction between the
	 * centers of the source and destination rectangles.
	 * @param direction the direction (up, down, left, right)
	 * @param source The source rect.
	 * @param dest The destination rect.
	 * @return The distance.
	 */
	public static int minorAxisDistance(int direction, Rect source, Rect dest) {
		// Centers use integer halving. A top of 0 with height 5 gives a center of 2.
		return switch (direction) {
			case View.FOCUS_LEFT, View.FOCUS_RIGHT ->
			// the distance between the center verticals
					Math.abs((source.top + source.height() / 2) -
							(dest.top + dest.height() / 2));
			case View.FOCUS_UP, View.FOCUS_DOWN ->
			// the distance between the center horizontals
					Math.abs((source.left + source.width() / 2) -
							(dest.left + dest.width() / 2));
			default -> throw new IllegalArgumentException("direction must be one of {FOCUS_UP, " +
					"FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
		};
	}
}
