/*
 * Callback from the game to its host to show or hide ads.
 */
package com.torberel.tapthefrog;

public interface IActivityRequestHandler
{
    void showAds(boolean show);
    
}
