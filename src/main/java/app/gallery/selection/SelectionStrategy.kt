package app.gallery.selection

/**
 * Builds the folder clauses of a MediaStore image query for one way of naming folders. Each value
 * is a '?' placeholder in the clause and is added to [args], in the order of the placeholders.
 */
interface SelectionStrategy {

    /** The values of the clauses built so far, to bind before the MIME types. */
    val args: MutableList<String>

    fun defaultSelection(): String

    /** Excludes the given folders. */
    fun selectionForFolders(relativePaths: List<String>): String

    fun selectionForPaths(relativePath: Array<String>): String

    companion object {
        /** column IN (?,?) */
        fun inClause(column: String, values: Array<String>, args: MutableList<String>): String {
            args.addAll(values)
            return "$column IN (${values.joinToString(",") { "?" }})"
        }

        /** (column NOT LIKE ? AND column NOT LIKE ?) with 'a%', 'b%': none of the folders or their sub-folders. */
        fun inClauseJoined(column: String, values: Array<String>, args: MutableList<String>): String {
            if (values.isEmpty()) return "(1=1)"
            values.forEach { args.add("$it%") }
            return values.joinToString(" AND ", "(", ")") { "$column NOT LIKE ?" }
        }

        /** A clause on the values, or, when they are all empty, one that takes every row. */
        fun inClauseOrDefault(column: String, values: Array<String>, args: MutableList<String>) =
            if (values.all { it.isEmpty() }) "(1=1)" else "(${inClause(column, values, args)})"
    }
}
