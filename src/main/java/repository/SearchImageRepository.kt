package repository

/**
 * The online image search's repository, one per process.
 */
class SearchImageRepository private constructor() {

    companion object {
        @Volatile
        private var instance: SearchImageRepository? = null

        @JvmStatic
        fun getInstance(): SearchImageRepository =
            instance ?: synchronized(this) {
                instance ?: SearchImageRepository().also { instance = it }
            }
    }
}
