/*
 * Declares an ad extension: setup, showing, moving and hiding ads by id at x/y positions, reading
 * their displayed size, and passing an event handler name.
 */
package com.ralvarix.Gun;

public interface IAdExt extends IExtensionBase
{
    public void setup();
    public void enable(int adid, int posX, int posY);
    public void move(int adid, int posX, int posY);
    public void disable(int adid);
    public int getAdDisplayWidth(int adid);
    public int getAdDisplayHeight(int adid);
    public void event(String eventHandler);
}
