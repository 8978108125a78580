// Stand-in for the ad service's placement type: there is no ad network here. Only NONE is used.
package com.mivorio.dev314697.app311348;

public enum AdPosition {
    NONE
}
