package com.mirino.libfreecollage.resource;

import android.content.Context;

import com.mirino.libfreecollage.filter.FilterAdapter;

/**
 * The filter list of ViewTemplateFilter: the free collage's filters (getRes by index).
 */
public class FilterProvider extends FilterAdapter {
	public FilterProvider(Context context) {
		super(context);
	}
}
