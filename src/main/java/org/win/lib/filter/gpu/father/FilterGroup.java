package org.win.lib.filter.gpu.father;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its filters one after another, in list order.
 */
public class FilterGroup extends GPUImageFilter {

    private final List<GPUImageFilter> filters;

    public FilterGroup(List<GPUImageFilter> filters) {
        this.filters = filters == null ? new ArrayList<GPUImageFilter>() : filters;
    }

    public void addFilter(GPUImageFilter filter) {
        filters.add(filter);
    }

    public List<GPUImageFilter> getFilters() {
        return filters;
    }

    /** Init hook of the GL lifecycle (no GL here). */
    public void onInit() {
    }

    /** Destroy hook of the GL lifecycle (no GL here). */
    protected void onDestroy() {
    }

    /** Called before the group runs; subclasses push their uniforms here. */
    public void onInitialized() {
    }

    @Override
    protected void apply(int[] pixels, int w, int h) {
        onInitialized();
        for (GPUImageFilter filter : filters) {
            filter.run(pixels, w, h);
        }
    }
}
