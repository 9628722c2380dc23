/*
 * Process-wide singleton over the private "accout_sharepre" preferences file, storing strings,
 * ints and booleans by key with a synchronous commit per save. init(context) must run before any
 * save or get, because both fields stay null until then; readers return "", 0 or false for missing
 * keys.
 */
package com.elrano.imga.sharepref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存的东西只能是  String boolean int
 */

public class Sharepref{

    private  static  Sharepref instance;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public static Sharepref getInstance(){

        // Lazy creation without synchronization; init may be called repeatedly and rebinds the
        // file and editor each time.
        if(instance == null)
        {
            instance = new Sharepref();
        }

        return instance ;
    }

    public Sharepref init(Context context)
    {
        sharedPreferences = context.getSharedPreferences("accout_sharepre",Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Returns the singleton rather than this; they are the same object when obtained through
        // getInstance.
        return instance;
    }


    //账号
    public void saveAccount(String account){
        editor.putString("account",account);
        editor.commit();
    }

    public String getAccount(){
        return   sharedPreferences.getString("account","");
    }

    public void saveStr(String strKey,String strValue){

        editor.putString(strKey,strValue);
        editor.commit();

    }


    public String getStr(String strKey){

        return sharedPreferences.getString(strKey,"");
    }

    public void saveInt(String Key,int Value){
        editor.putInt(Key,Value);
        editor.commit();
    }

    public int getInt(String Key){
        return sharedPreferences.getInt(Key,0);

    }

    public void saveBoolean(String Key,boolean Value){
        editor.putBoolean(Key,Value);
        editor.commit();
    }

    public boolean getBoolean(String Key){
        return sharedPreferences.getBoolean(Key,false);

    }


}
