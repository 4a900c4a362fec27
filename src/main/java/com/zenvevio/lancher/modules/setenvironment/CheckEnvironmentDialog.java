/*
 * A two-step pass-phrase dialog for switching the build type. The first panel compares typed text
 * with the "timecheck" argument, and a match hides it and reveals a second panel holding a radio
 * group. Confirming a choice that differs from EnvConfig.getBuildType() stores the chosen label in
 * shared preferences, dismisses the dialog, asks ActivityStack to finish all activities and ends
 * the process. onCreateDialog builds the window before onCreateView runs, and onCreateView then
 * overrides that window's size and background.
 */
package com.zenvevio.lancher.modules.setenvironment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zenvevio.chat.library.BaseApplication;
import com.zenvevio.chat.library.manager.ActivityStack;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.chat.library.dependence.config.EnvConfig;
import com.zenvevio.lancher.R;

public class CheckEnvironmentDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_check_environment, container, false);
        Button bt_suer = (Button) view.findViewById(R.id.bt_sure);
        Button bt_sure2 = (Button) view.findViewById(R.id.bt_sure2);
        final EditText inputView = (EditText) view.findViewById(R.id.et_input);
        final LinearLayout llFirst = (LinearLayout) view.findViewById(R.id.ll);
        final LinearLayout llSecond = (LinearLayout) view.findViewById(R.id.ll_2);
        final RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg);
        // getDialog() is already built here because DialogFragment calls onCreateDialog before
        // onCreateView. These settings replace the MATCH_PARENT width and transparent background
        // set there with a wrap-content size and a black backdrop at alpha 0x80 (128 of 255).
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(0x80, 0, 0, 0)));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // Callers must supply arguments carrying this key, as SetEnvironmentActivity does; a null
        // value never matches, because the typed text is never null.
        final String timeCheck = getArguments().getString("timecheck");

        bt_suer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is an exact match with no trimming. With a check code of 140509, typing "
                // 140509" fails and shows the toast instead.
                if (TextUtils.equals(inputView.getText().toString(), timeCheck)) {
                    // The first panel becomes INVISIBLE rather than GONE, so it still takes its
                    // layout space.
                    llFirst.setVisibility(View.INVISIBLE);
                    llSecond.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.show(getContext(),"口令不对",Toast.LENGTH_SHORT);
                }
            }
        });
        bt_sure2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               int checkID = radioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(checkID);
                // The visible label of the checked button is the value compared with, and stored
                // as, the build type.
                String currrentCheckedText = radioButton.getText().toString();
                // Choosing the build type already in effect leaves the dialog open and changes
                // nothing.
                if (TextUtils.equals(currrentCheckedText,EnvConfig.getBuildType())){
                    return;
                }
                // commit() writes synchronously because the process is killed right after; the
                // preference "build_type" in file "build" is what the next launch is
                // expected to read.
                BaseApplication.getInstance().getSharedPreferences("build",Context.MODE_PRIVATE).edit().putString("build_type",currrentCheckedText).commit();
                // The preference is already committed before the UI is torn down and the process
                // is killed; nothing after killProcess runs.
                dismiss();
                ActivityStack.getInstance().finishAllActivities();
                Process.killProcess(Process.myPid());
            }
        });
        return view;
    }

    /**
     * Builds the window with the TransparentDialog style, cancelable by the back key and by an
     * outside touch. It is full width here until onCreateView narrows it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog mDialog = new Dialog(getActivity(), R.style.TransparentDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return mDialog;
    }
}
