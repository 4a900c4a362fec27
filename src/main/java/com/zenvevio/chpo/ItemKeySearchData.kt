/*
 * Pairs a search keyword with one matched book for a list row.
 */
package com.zenvevio.chpo

import com.zenvevio.common.base.list.ZmHolderData
import com.zenvevio.common.data.BookModel

class ItemKeySearchData(var keyword: String = "", var bookModel: BookModel): ZmHolderData()
