/*
 * Fragment that only inflates fragment_personal_info; newP returns null, so it has no presenter of
 * its own.
 */
package com.zenvevio.lancher.modules.personal;

import android.os.Bundle;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentPersonalInfoBinding;
import com.zenvevio.mvp.base.BaseFragment;
import com.zenvevio.mvp.mvp.BasePresenter;

public class PersonalInfoFragment extends BaseFragment<FragmentPersonalInfoBinding, BasePresenter> {
  public static PersonalInfoFragment newInstance() {
    Bundle args = new Bundle();
    PersonalInfoFragment fragment = new PersonalInfoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public BasePresenter newP() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_personal_info;
  }
}
