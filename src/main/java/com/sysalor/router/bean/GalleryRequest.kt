package com.sysalor.router.bean

/**
 * What the gallery is asked for: requestCode is the caller's click position (for the analytics
 * events), maxSelect and minSelect how many images may be picked (1 and 1: a single pick).
 */
data class GalleryRequest(
    val requestCode: Int = 0,
    val maxSelect: Int = 1,
    val minSelect: Int = 1
)
