package com.zenvevio.lancher.modules.tablature.event;

/**
 * Posted when a song's name was edited, so the screen checks its upload button again.
 */
public class SongNameChangedEvent {
}
