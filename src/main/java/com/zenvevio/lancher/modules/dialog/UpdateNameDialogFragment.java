/*
 * Name-editing dialog. newInstance stores the current name under "args1", and initData loads it
 * into the text field with the cursor at the end. Confirm hands the edited text to a NameListener
 * and closes the dialog, while cancel only dismisses; no presenter is created.
 */
package com.zenvevio.lancher.modules.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentUpdateNameBinding;
import com.zenvevio.mvp.mvp.BasePresenter;
import com.zenvevio.mvp.mvp.XDialogFragment;

public class UpdateNameDialogFragment extends XDialogFragment {

    private NameListener nameListener;

    @Override
    public Object newP() {
        return createPresenter();
    }

    public void setNameListener(NameListener nameListener) {
        this.nameListener = nameListener;
    }

    /**
     * name must be non-null, because initData calls length() on it.
     */
    public static UpdateNameDialogFragment newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("args1", name);
        UpdateNameDialogFragment fragment = new UpdateNameDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        return mDialog;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        ((FragmentUpdateNameBinding) binding).cancel.setOnClickListener(v -> dismiss());

        ((FragmentUpdateNameBinding) binding).ensure.setOnClickListener(v -> {
            if (nameListener != null) {
                // The text is read at click time, so whatever the user typed is passed on,
                // including an empty string; nothing is trimmed or checked.
                nameListener.onNameConfirmed(((FragmentUpdateNameBinding) binding).name.getText().toString());
                // Dismissal happens only inside the listener check, so without a listener confirm
                // leaves the dialog open.
                dismiss();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on binding being ready when initData runs. setSelection(name.length()) places the
        // caret after the last character; for "Tom" it lands at index 3.
        String name = getArguments().getString("args1");
        ((FragmentUpdateNameBinding) binding).name.setText(name);
        ((FragmentUpdateNameBinding) binding).name.setSelection(name.length());
    }

    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_name;
    }


    public interface NameListener {
        void onNameConfirmed(String name);
    }
}
