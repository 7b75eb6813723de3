/*
 * Receives network traffic: processMessage hands each message and its command byte to
 * serviceMessage, and three callbacks report connection state.
 */
package com.game.casino.philippinegame.network;

public abstract class MessageHandler {
    
    private Object context;
    
    public MessageHandler() {
    }
    
    public Object getContext() {
        return (context);
    }
    
    public void setContext(Object context) {
        this.context = context;
    }
    
    protected abstract void serviceMessage(
            Message msg, int msgType)
    throws ServiceException;
    
    /**
     * Exceptions are printed and dropped, so one bad message does not stop the caller's read loop.
     */
    public void processMessage(Message msg) {
        try {
            this.serviceMessage(msg, msg.command);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    public abstract void onConnectOk();
    
    public abstract void onDisconnected();
    public abstract void onConnectionFail();
   
}
