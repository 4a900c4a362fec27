package com.zenvevio.common.router

import android.content.Intent
import com.zenvevio.app.BaseApplication
import com.zenvevio.lancher.modules.tablature.BooksDetailUploadActivity

/**
 * Opens a book of the score library: the program's book screen (BooksDetailUploadActivity).
 */
object PianoBookNavigator {

    /** A book to look at, from the library lists; type is the instrument of the list. */
    fun openBook(pianoBookId: Int, lessonId: Int, lessonUid: String, type: Int, editable: Boolean = true) {
        // The book screen gets id 0 from here and selectedId from a search.
        start(pianoBookId, lessonId, lessonUid, 0)
    }

    /** A book found by a search, to take pages from for a lesson. */
    fun openBooksDetailUpload(pianoBookId: Int, lessonId: Int, lessonUid: String, musicalInstrumentType: Int, selectedId: Int,
                              isUpload: Boolean, keyword: String?, trackCountMsg: String?, queryPianoBookResultType: Int) {
        start(pianoBookId, lessonId, lessonUid, selectedId)
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the start is from the application context; the
     * extra keys must match what BooksDetailUploadActivity reads.
     */
    private fun start(pianoBookId: Int, lessonId: Int, lessonUid: String, recordId: Int) {
        val context = BaseApplication.instance
        context.startActivity(Intent(context, BooksDetailUploadActivity::class.java)
                .putExtra("pianoBookId", pianoBookId)
                .putExtra("lessonId", lessonId)
                .putExtra("lessonUid", lessonUid)
                .putExtra("id", recordId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
