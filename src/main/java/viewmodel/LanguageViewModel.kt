package viewmodel

import androidx.lifecycle.ViewModel

/**
 * The language screen's view model; the screen keeps no state in it.
 */
class LanguageViewModel : ViewModel()
