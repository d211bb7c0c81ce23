// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), which no registry serves.
// Result type of a place detail / indoor search; PoiSearch never produces one.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {

    PoiIndoorResult() {
    }
}
