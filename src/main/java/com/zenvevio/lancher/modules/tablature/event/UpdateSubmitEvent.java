package com.zenvevio.lancher.modules.tablature.event;

/**
 * Posted when the ticked pictures changed, so the screen checks its submit button again.
 */
public class UpdateSubmitEvent {
}
