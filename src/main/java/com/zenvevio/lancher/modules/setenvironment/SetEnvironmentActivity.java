/*
 * Screen listing app and device details, with a hidden entry point: tapping the build-type text
 * opens CheckEnvironmentDialog and passes it a check code taken from the clock. The code is
 * computed once in bindData, so it matches the time shown in tvCurrentTime rather than the time of
 * the tap.
 */
package com.zenvevio.lancher.modules.setenvironment;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvevio.chat.library.dependence.config.EnvConfig;
import com.zenvevio.lancher.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SetEnvironmentActivity extends AppCompatActivity {

    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.tv_build_name)
    TextView tvBuildName;
    @BindView(R.id.tv_build_type)
    TextView tvBuildType;
    @BindView(R.id.tv_build_time)
    TextView tvBuildTime;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_machine_version)
    TextView tvMachineVersion;
    @BindView(R.id.tv_system_version)
    TextView tvSystemVersion;
    @BindView(R.id.bt_exit)
    Button btExit;

    /**
     * Set in bindData and read by onViewClicked; it stays null until onCreate has run bindData.
     */
    private String checkCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_environment);
        // Binding must follow setContentView so that the annotated views exist.
        ButterKnife.bind(this);
        bindData();
    }

    private void bindData() {
        tvAppName.setText(R.string.app_name);
        // Version, build number and build time are fixed strings here, not read from the package.
        tvAppVersion.setText("3.10.0");
        tvBuildName.setText("40");
        tvBuildType.setText(EnvConfig.getBuildType());
        tvBuildTime.setText("未知");
        String timeCheck = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date());
        // The pattern contains a single space, between the date part and HH:mm:ss, so the last
        // element is the time; for example, 09:05:07 becomes 090507.
        String[] split = timeCheck.split(" ");
        // the check code is the current time as HHmmss
        checkCode = split[split.length - 1].replace(":","");
        tvCurrentTime.setText(timeCheck);
        tvMachineVersion.setText(Build.MODEL);
        tvSystemVersion.setText(Build.VERSION.RELEASE);

    }

    @OnClick({R.id.bt_exit, R.id.tv_build_type})
    public void onViewClicked(View view) {
        // Both bound ids arrive here, and any other id falls through the switch untouched.
        switch (view.getId()) {
            case R.id.bt_exit:
                finish();
                break;
            case R.id.tv_build_type:
                CheckEnvironmentDialog instance = new CheckEnvironmentDialog();
                Bundle bundle = new Bundle();
                bundle.putString("timecheck",checkCode);
                instance.setArguments(bundle);
                instance.show(getSupportFragmentManager(),"checkenvironment");
                break;
        }
    }
}
