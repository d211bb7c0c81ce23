// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves.
// Coordinate systems the map can work in.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
