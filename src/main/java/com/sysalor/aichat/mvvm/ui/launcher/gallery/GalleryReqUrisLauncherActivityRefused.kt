/*
 * Gives a no-argument function object whose invocation does nothing.
 */
package com.sysalor.aichat.mvvm.ui.launcher.gallery

internal object GalleryReqUrisLauncherActivityRefused : () -> Unit {
  override fun invoke() {
  }
}
