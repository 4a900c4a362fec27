/*
 * Screen that lists detection steps and hosts a camera-based detection view. bindUI wires the
 * toolbar, the step list and a MusicDetectionView placed inside the camera container; touches on
 * that container go through a DetectionTouchHandler built around the same view. initData then asks
 * the presenter to load data, and the public methods setSteps and loadImage fill the list and the
 * zoom-locked preview image. The start button requests the camera permission and, once it is
 * granted, swaps the guide layout for the camera layout and starts the detector; the hint button
 * swaps them back.
 */
package com.zenvevio.lancher.modules.detection.view;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.zenvevio.common.widget.camera.MusicDetectionView;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ActivityMusicDetectionBinding;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.modules.detection.DetectionTouchHandler;
import com.zenvevio.lancher.modules.detection.presenter.DetectionPresenter;
import com.zenvevio.lancher.modules.detection.adapter.StepAdapter;
import com.zenvevio.lancher.modules.detection.model.Step;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

public class MusicDetectionActivity extends ZmBaseActivity<ActivityMusicDetectionBinding, DetectionPresenter> implements View.OnTouchListener,MusicDetectionView.DetectionListener{

    private StepAdapter stepAdapter;
    private MusicDetectionView detectionView;
    private DetectionTouchHandler touchHandler;
    @Override
    public DetectionPresenter createPresenter() {
        return new DetectionPresenter();
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        binding.toolbar.title.setText(R.string.music_device_detection);
        binding.toolbar.back.setOnClickListener(this::onBackClicked);
        stepAdapter = new StepAdapter(context);
        binding.stepList.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        binding.stepList.setAdapter(stepAdapter);
        detectionView = new MusicDetectionView(context);
        detectionView.setListener(this);
        binding.cameraContainer.addView(detectionView);
        // Built after the detection view exists and before the container gets its touch listener,
        // so onTouch always has a handler that drives the view shown in the container.
        touchHandler = new DetectionTouchHandler(detectionView);
        binding.cameraContainer.setOnTouchListener(this);

        binding.previewImage.setMinimumScaleType(4);
        // Pinch zoom is turned off, so the user cannot change the preview's scale.
        binding.previewImage.setZoomEnabled(false);
        binding.previewImage.setMaxScale(30);

        binding.startButton.setOnClickListener(this::onCameraClicked);
        binding.hintButton.setOnClickListener(this::showCameraHint);

    }

    private void onBackClicked(View v){
        onBackPressed();
    }

    private void onCameraClicked(View v){
        // The permission answer arrives asynchronously and is moved to the main thread, because
        // the handler changes view visibility and starts the detector.
        getRxPermissions().request(Manifest.permission.CAMERA)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCameraPermissionResult);
    }

    /**
     * The throws clause matches RxJava's Consumer.accept, which the method reference above
     * implements. A granted permission hides the guide, shows the camera layout and only then
     * initialises the detector. A refusal shows a toast and leaves the guide on screen.
     */
    private void onCameraPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            binding.guideLayout.setVisibility(View.GONE);
            binding.cameraLayout.setVisibility(View.VISIBLE);
            detectionView.initDetector();
        } else {
            Toast.makeText(context, "请开启摄像头权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void showCameraHint(View v){
        // Reverse of the granted branch: the guide comes back and the camera layout is hidden, but
        // the detector itself is not touched.
        binding.guideLayout.setVisibility(View.VISIBLE);
        binding.cameraLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getPresenter().loadData();
    }

    public void setSteps(List<Step> steps){
        // Replaces the adapter's rows with the given list.
        stepAdapter.setData(steps);
    }

    public void loadImage(String url){

        // Glide first downloads the image to a local file, because the preview view is given an
        // ImageSource built from a file Uri. Only success is handled, so a failed download leaves
        // the preview as it was.
        Glide.with(this).download(url).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                binding.previewImage.setImage(ImageSource.uri(Uri.fromFile(resource)));
            }

        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch on the camera container is delegated, and the handler's return value decides
        // whether the container consumes the event.
        return touchHandler.handleTouch(v,event);
    }

    @Override
    public void onDetectionFailed() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_detection;
    }

    @Override
    public int getMenuId() {
        return 0;
    }
}
