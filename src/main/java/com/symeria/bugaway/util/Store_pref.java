package com.symeria.bugaway.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes five numbered pairs of channel name and username strings in the private
 * "xbmc_pref" preferences file.
 */
public class Store_pref
{
	SharedPreferences pref_master;
    SharedPreferences.Editor editor_pref_master;
    Context c;

    public Store_pref(Context con)
    {
        this.c=con;
        // MODE_PRIVATE limits access to this app.
        pref_master=con.getSharedPreferences("xbmc_pref",Context.MODE_PRIVATE);
    }
    public void set_channel_name(String ip)
    {
        // Each setter gets a fresh editor, then commits synchronously, so the value is on disk
        // before the method returns.
        open_editor();
        editor_pref_master.putString("channel_name",ip);
        editor_pref_master.commit();
    }
    public void set_channel_username(String username)
    {
        open_editor();
        editor_pref_master.putString("channel_username", username);
        editor_pref_master.commit();
    }
    public String get_channel_name()
    {
        // A missing key returns the empty string, never null.
        String ip=pref_master.getString("channel_name", "");
        return ip;
    }

    public String get_channel_username()
    {
        String username=pref_master.getString("channel_username", "");
       return username;
    }


    
    /**
     * Slots 2 to 5 repeat slot 1 with a numeric suffix on the key. Slot 1 has no suffix, for
     * example "channel_name" against "channel_name2".
     */
    public void set_channel_name2(String ip)
    {
        open_editor();
        editor_pref_master.putString("channel_name2",ip);
        editor_pref_master.commit();
    }
    public void set_channel_username2(String username)
    {
        open_editor();
        editor_pref_master.putString("channel_username2", username);
        editor_pref_master.commit();
    }

    
    public String get_channel_name2()
    {
        String ip=pref_master.getString("channel_name2", "");
        return ip;
    }

    public String get_channel_username2()
    {
        String username=pref_master.getString("channel_username2", "");
       return username;
    }
    
    
    public void set_channel_name3(String ip)
    {
        open_editor();
        editor_pref_master.putString("channel_name3",ip);
        editor_pref_master.commit();
    }
    public void set_channel_username3(String username)
    {
        open_editor();
        editor_pref_master.putString("channel_username3", username);
        editor_pref_master.commit();
    }
    public String get_channel_name3()
    {
        String ip=pref_master.getString("channel_name3", "");
        return ip;
    }

    public String get_channel_username3()
    {
        String username=pref_master.getString("channel_username3", "");
       return username;
    }
    
    
    public void set_channel_name4(String ip)
    {
        open_editor();
        editor_pref_master.putString("channel_name4",ip);
        editor_pref_master.commit();
    }
    public void set_channel_username4(String username)
    {
        open_editor();
        editor_pref_master.putString("channel_username4", username);
        editor_pref_master.commit();
    }


    
    public String get_channel_name4()
    {
        String ip=pref_master.getString("channel_name4", "");
        return ip;
    }

    public String get_channel_username4()
    {
        String username=pref_master.getString("channel_username4", "");
       return username;
    }
    
    
    public void set_channel_name5(String ip)
    {
        open_editor();
        editor_pref_master.putString("channel_name5",ip);
        editor_pref_master.commit();
    }
    public void set_channel_username5(String username)
    {
        open_editor();
        editor_pref_master.putString("channel_username5", username);
        editor_pref_master.commit();
    }


    
    public String get_channel_name5()
    {
        String ip=pref_master.getString("channel_name5", "");
        return ip;
    }

    public String get_channel_username5()
    {
        String username=pref_master.getString("channel_username5", "");
       return username;
    }
   

    /**
     * Replaces the shared editor field, so a setter never commits edits left on an earlier editor.
     */
    public void open_editor()
    {
        editor_pref_master=pref_master.edit();
    }

}
