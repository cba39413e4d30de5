package app.reader

/** The paragraph comment sheet of the reader (job 31). */
class ParagraphReviewSheet : BottomSheetFragment() {
    var chapterIndex: Int = -1

    fun reload() {
    }

    companion object {
        const val TAG = "paragraphReviews"
    }
}
