package com.zenvevio.chpo

/**
 * The page of the search results: a tapped book is opened there.
 */
interface IItemKeySearch {
    /**
     * keyword and trackCountMsg may be null; pianoBookId is the tapped book.
     */
    fun openBooksDetailUpload(pianoBookId: Int, keyword: String?, trackCountMsg: String?, queryPianoBookResultType: Int)
}
