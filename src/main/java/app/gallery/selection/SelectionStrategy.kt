package app.gallery.selection

/**
 * Builds the folder clauses of a MediaStore image query for one way of naming folders. Values are
 * written into the clause, so only the MIME types are bound as arguments.
 */
interface SelectionStrategy {

    fun defaultSelection(): String

    /** Excludes the given folders. */
    fun selectionForFolders(relativePaths: List<String>): String

    fun selectionForPaths(relativePath: Array<String>): String

    companion object {
        private fun quote(value: String) = "'" + value.replace("'", "''") + "'"

        /** column IN ('a','b') */
        fun inClause(column: String, values: Array<String>) =
            "$column IN (${values.joinToString(",") { quote(it) }})"

        /** (column NOT LIKE 'a%' AND column NOT LIKE 'b%'): none of the folders or their sub-folders. */
        fun inClauseJoined(column: String, values: Array<String>) =
            if (values.isEmpty()) "(1=1)"
            else values.joinToString(" AND ", "(", ")") { "$column NOT LIKE ${quote("$it%")}" }

        /** A clause on the values, or, when they are all empty, one that takes every row. */
        fun inClauseOrDefault(column: String, values: Array<String>) =
            if (values.all { it.isEmpty() }) "(1=1)" else "(${inClause(column, values)})"
    }
}
