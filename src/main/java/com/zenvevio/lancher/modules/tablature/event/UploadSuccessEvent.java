package com.zenvevio.lancher.modules.tablature.event;

/**
 * Posted when local songs were uploaded to a lesson.
 */
public class UploadSuccessEvent {
}
