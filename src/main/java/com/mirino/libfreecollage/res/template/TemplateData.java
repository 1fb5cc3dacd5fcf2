package com.mirino.libfreecollage.res.template;

/**
 * An overlay template of the free collage. The editors only hold it (always null) and hand it to
 * FreeView.setTemplate.
 */
public class TemplateData {
}
