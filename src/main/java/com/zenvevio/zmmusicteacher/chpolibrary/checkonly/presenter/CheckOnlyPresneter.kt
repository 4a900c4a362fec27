package com.zenvevio.zmmusicteacher.chpolibrary.checkonly.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.zenvevio.zmmusicteacher.chpolibrary.checkonly.view.ICheckOnlyView

/**
 * Presenter of the score library page (ChpoLibraryFragment); its lists load in their own pages.
 */
class CheckOnlyPresneter : MvpBasePresenter<ICheckOnlyView>()
