package org.win.lib.resource.manager;

import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.Ring;

/**
 * A list of resources. Implementations give getCount and one of the item getters; each other
 * getter hands the call on to the next name until it reaches the implemented one.
 */
public interface ResourceManager {

    int getCount();

    default ResourceItem getRes(int position) {
        if (!Ring.enter()) {
            return null;
        }
        try {
            return getItem(position);
        } finally {
            Ring.leave();
        }
    }

    default ResourceItem getItem(int position) {
        if (!Ring.enter()) {
            return null;
        }
        try {
            return getResource(position);
        } finally {
            Ring.leave();
        }
    }

    default ResourceItem getResource(int position) {
        if (!Ring.enter()) {
            return null;
        }
        try {
            return getResourceItem(position);
        } finally {
            Ring.leave();
        }
    }

    default ResourceItem getResourceItem(int position) {
        if (!Ring.enter()) {
            return null;
        }
        try {
            return getRes(position);
        } finally {
            Ring.leave();
        }
    }
}
