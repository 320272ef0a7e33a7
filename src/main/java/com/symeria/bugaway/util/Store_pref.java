/*
 * Stores five numbered pairs of strings, a channel name and a channel username, in a private
 * SharedPreferences file opened in the constructor. Each setter calls open_editor to put a fresh
 * editor into the shared editor field, puts one key and commits it, so every write is saved on its
 * own before returning. Each getter reads its key straight from the preferences and returns an
 * empty string when the key was never set. The key for slot n is the base name with n appended,
 * except slot 1, whose keys carry no number.
 */
package com.symeria.bugaway.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Store_pref
{
	/**
	 * Opened once per instance; getters read from it directly, so a committed value is visible as
	 * soon as its setter returns.
	 */
	SharedPreferences pref_master;
    /**
     * Replaced on every setter call; each setter calls open_editor just before put and commit, so
     * it never works on an editor left from an earlier call.
     */
    SharedPreferences.Editor editor_pref_master;
    Context c;

    public Store_pref(Context con)
    {
        this.c=con;
        // MODE_PRIVATE limits the file to this app; the same name yields the same stored file, so
        // every instance sees the same values.
        pref_master=con.getSharedPreferences("xbmc_pref",Context.MODE_PRIVATE);
    }
    public void set_channel_name(String name)
    {
        open_editor();
        editor_pref_master.putString("channel_name",name);
        // commit writes synchronously and returns a success flag, which is ignored here, so a
        // failed write goes unreported.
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
        // An empty string is the default for a missing key, so callers cannot tell an unset slot
        // from one saved as empty.
        return pref_master.getString("channel_name", "");
    }

    public String get_channel_username()
    {
        return pref_master.getString("channel_username", "");
    }


    
    public void set_channel_name2(String name)
    {
        open_editor();
        editor_pref_master.putString("channel_name2",name);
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
        return pref_master.getString("channel_name2", "");
    }

    public String get_channel_username2()
    {
        return pref_master.getString("channel_username2", "");
    }
    
    
    public void set_channel_name3(String name)
    {
        open_editor();
        editor_pref_master.putString("channel_name3",name);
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
        return pref_master.getString("channel_name3", "");
    }

    public String get_channel_username3()
    {
        return pref_master.getString("channel_username3", "");
    }
    
    
    public void set_channel_name4(String name)
    {
        open_editor();
        editor_pref_master.putString("channel_name4",name);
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
        return pref_master.getString("channel_name4", "");
    }

    public String get_channel_username4()
    {
        return pref_master.getString("channel_username4", "");
    }
    
    
    public void set_channel_name5(String name)
    {
        open_editor();
        editor_pref_master.putString("channel_name5",name);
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
        return pref_master.getString("channel_name5", "");
    }

    public String get_channel_username5()
    {
        return pref_master.getString("channel_username5", "");
    }
   

    public void open_editor()
    {
        // Each call makes a new editor; anything put on an earlier editor and not committed is not
        // carried over.
        editor_pref_master=pref_master.edit();
    }

}
