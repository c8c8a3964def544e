/* Stand-in for SmartRefreshLayout 1.x, which no registry serves. */
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here, unlike the library's interface, which declares methods such as finishRefresh.
 */
public interface RefreshLayout {
}
