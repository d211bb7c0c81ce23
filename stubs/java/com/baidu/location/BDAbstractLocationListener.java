// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves:
// the abstract-class form of the location callback.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
