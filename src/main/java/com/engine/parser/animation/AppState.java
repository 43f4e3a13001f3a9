/*
 * Holds app-wide display state in one lazily created instance: a typeface, a progress value, a
 * current message and a first-in, first-out queue of further messages. Script commands are
 * accepted, but every one returns null.
 */
package com.engine.parser.animation;

import android.graphics.Typeface;

import java.util.ArrayList;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.Value;

public class AppState implements CommandHandler {

    private Typeface typeface = Typeface.SANS_SERIF;
    private static AppState instance;
    private ArrayList messages = new ArrayList();
    private float progress = 0.0f;
    /**
     * Returned by getMessage until setMessage replaces it.
     */
    private String message = "Your phone is optimized now";

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static AppState getInstance(){
        if( instance == null ){
            instance = new AppState();
        }
        return instance;
    }

    @Override
    public Value invokeCommand(String name, Value... args) {

        return null;
    }

    public Typeface getTypeface(){
        return typeface;
    }



    public void setMessage( String message ){
        this.message = message;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setTypeface(Typeface typeface ){
        this.typeface = typeface;
    }

    public void addMessage( String message ){
        messages.add( message );
    }

    /**
     * Returns and removes the oldest queued message, or returns null when the queue is empty.
     */
    public String pollMessage(){
        String result = null;
        if( messages.isEmpty() ){
            result = null;
        }
        else{
            result = ( String )messages.get( 0 );
            messages.remove( result );
        }
        return result;
    }


    public String getMessage(){
        return message;
    }

    public float getProgress(){
        return progress;
    }

}
