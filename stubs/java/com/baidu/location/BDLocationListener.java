// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves:
// the callback that receives location fixes from LocationClient.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
