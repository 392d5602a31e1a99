package com.elvirel.findthedifference6.util;

import android.app.Application;

//App settings shared by the screens: game url, banner choice and which ad networks show
public class GlobalClass extends Application {

    /**
     * Page the game screen loads into its WebView; GameplayActivityTest expects this exact url.
     */
    private String gameurl = "file:///android_asset/index.html";
    //banner networks to pick from: g admob, u unity, a applovin max, i ironsource
    private String bannerstr = "g,u,a,i";
    /**
     * Empty until the game screen picks one letter from bannerstr and stores it here.
     */
    private String randombanner = "";
    /**
     * "No" turns off the game's banners entirely, whatever bannerstr holds.
     */
    private String gamebanneradshow = "Yes";
    //admob banner/interstitial
    private String gbshow = "true";
    private String gishow = "true";
    //unity banner/interstitial
    private String ubshow = "true";
    private String uishow = "true";
    //applovin max banner/interstitial
    private String abshow = "true";
    private String aishow = "true";
    //ironsource banner/interstitial
    private String ibshow = "true";
    private String iishow = "true";

    public String getGameurl() {
        return gameurl;
    }

    public String getBannerstr() {
        return bannerstr;
    }

    public String getRandombanner() {
        return randombanner;
    }

    public void setRandombanner(String randombanner) {
        this.randombanner = randombanner;
    }

    public String getGamebanneradshow() {
        return gamebanneradshow;
    }

    public String getGbshow() {
        return gbshow;
    }

    public String getGishow() {
        return gishow;
    }

    public String getUbshow() {
        return ubshow;
    }

    public String getUishow() {
        return uishow;
    }

    public String getAbshow() {
        return abshow;
    }

    public String getAishow() {
        return aishow;
    }

    public String getIbshow() {
        return ibshow;
    }

    public String getIishow() {
        return iishow;
    }
}
