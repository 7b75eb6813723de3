/*
 * Checked exception without a message that serviceMessage implementations may throw.
 */
package com.game.casino.philippinegame.network;

public class ServiceException extends Exception {
    
    private static final long serialVersionUID = 1L;
    
    public ServiceException() {
        
        super();
        
    }
    
}
