package com.zenvevio.mvp.log;

import com.zenvevio.mvp.error.ErrorHandler;

/**
 * Trace logging; the same as ErrorHandler.log.
 */
public class LogHelper extends ErrorHandler {
}
