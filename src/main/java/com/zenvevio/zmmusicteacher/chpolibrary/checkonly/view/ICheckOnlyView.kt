package com.zenvevio.zmmusicteacher.chpolibrary.checkonly.view

import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * The score library page: a tab per instrument, each a list of books.
 */
interface ICheckOnlyView : MvpView
