package org.win.lib.service;

/**
 * Settings of a photo load; the defaults read every image of the media store.
 */
public class PhotoLoaderConfig {
}
