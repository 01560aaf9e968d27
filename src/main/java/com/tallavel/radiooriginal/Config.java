package com.tallavel.radiooriginal;

/**
 * Central switchboard for the app's menu items, links, stream, player and ads. The boolean flags
 * are compile-time constants, so changing one needs a rebuild; the URL fields that are not final
 * can be reassigned at run time by any code in the app.
 */
public class Config {

    // Indicador para exibir opções twitter no app
    // true = Exibir no menu do app / false = Ocultar no menu do app
    public static final boolean EXIBIR_TWITTER = true;
    /**
     * Only takes effect while EXIBIR_TWITTER is true. The same pairing holds for each of the other
     * URL fields below and the flag just above it.
     */
    public static String TWITTER_URL = "https://twitter.com/exampleradio";


    // Indicador para exibir opções instagram no app
    // true = Exibir no menu do app / false = Ocultar no menu do app
    public static final boolean EXIBIR_INSTAGRAM = true;
    /**
     * This value is the Instagram link even though its host is not an Instagram address, so edit
     * the value itself rather than relying on the name.
     */
    public static String INSTAGRAM_URL = "https://www.radio-station.example/radio";


    // Indicador para exibir opções facebook no app
    // true = Exibir no menu do app / false = Ocultar no menu do app
    public static final boolean EXIBIR_FACEBOOK = true;
    /**
     * Used only when EXIBIR_FACEBOOK is true.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/exampleradio/";

    // Indicador para exibir opções Notícias no app
    // true = Exibir no menu do app / false = Ocultar no menu do app
    public static final boolean EXIBIR_NOTICIAS = true;


    // Indicador para exibir opções Programação no app
    // true = Exibir no menu do app / false = Ocultar no menu do app
    public static final boolean EXIBIR_PROGRAMACAO = true;


    // Indicador para exibir opções Recados no app
    // true = Exibir no menu do app / false = Ocultar no menu do app
    public static final boolean EXIBIR_RECADOS = true;


    // Indicador para exibir opções WhatsApp no app
    // true = Exibir no menu do app / false = Ocultar no menu do app
    public static final boolean EXIBIR_WHATSAPP = true;
    /**
     * The number sits in the query string with a leading plus sign. Keep the country code and
     * digits together with no spaces, or the link breaks.
     */
    public static String WHATSAPP_URL = "http://api.whatsapp.com/send?1=pt_BR&phone=+5500000000000";


    // Indicador para exibir opções TV Online no app
    // true = Exibir no menu do app / false = Ocultar no menu do app
    public static final boolean EXIBIR_TV_MENU = true;
    /**
     * The address ends in .m3u8, so it must point at an HLS playlist, not at a web page.
     */
    public static String TV_URL = "http://tv.radio-station.example/live/live/playlist.m3u8";


    // Indicador para exibir opções SITE no app
    // true = Exibir no menu do app / false = Ocultar no menu do app
    public static final boolean EXIBIR_SITE_MENU = true;
    /**
     * Plain http address; opening it depends on how the app handles links.
     */
    public static String SITE_URL = "http://radio-station.example";


    // Endereço da API dos slides (POST get_slides=get_slider)
    public static String SLIDES_URL = "http://content-host.example/missaodefe/ApiRadio.php";

    // Endereço da pasta onde ficam as imagens dos slides
    public static String SLIDES_UPLOAD_URL = "http://content-host.example/radio/upload/";

    // Endereço da API do app (promoções, notícias, recados e programação)
    public static String API_URL = "https://app-backend.example/app/ApiRadio.php";


    // Definir URL da politica..
    public static String POLITICA_URL = "http://app-maker.example/politica.html";


    //endereço da stream do seu app.
    public static final String RADIO_STREAM_URL = "http://stream.radio-station.example:6050/stream/";

    // Definir se irá exibir capa do CD no topo sobre player
    // true = exibir imagem	/ false = não exibir imagem
    public static final boolean ENABLE_ALBUM_ART = true;

    // Define a duração em milisegundos da tela Splash (padrão 3 segundos)
    public static final int SPLASH_SCREEN_DURATION = 3000;

    // Defina o volume padrão do app para quando inicializar
    public static final int DEFAULT_VOLUME = 14;


    // Indicador dar play automatico ao abrir o app pela primeira vez
    // true = tocar automaticamente / false = não tocar automaticamente
    public static final boolean ENABLE_AUTO_PLAY = true;


    // Indicador para exibir barra de volume
    // true = exibir barra / false = ocultar barra
    public static final boolean ENABLE_VOLUME_BAR = true;

/*
	Indicador para exibir visualizador de som

	true = exibir visualizador / false = ocultar visualizador
*/

    public static final boolean ENABLE_VISUALIZER = false;


/*
	Exibir / ocultar banner fixo de publicidade na parte inferior da tela
	true = exibir anuncio / false = ocultar anuncio
*/

    public static final boolean ENABLE_ADMOB_BANNER = false;


/*
	Exibir anúncio interticial ao abrir o app
	true = exibir anuncio / false = ocultar anuncio
*/

    public static final boolean ENABLE_ADMOB_INTERSTITIAL_ON_LOAD = false;


/*
	Exibir / ocultar anúncio interticial ao dar play
	true = exibir anuncio / false = ocultar anuncio
*/
    public static final boolean ENABLE_ADMOB_INTERSTITIAL_ON_PLAY = false;

    // Intervalo de plays entre anúncios interticiais
    // Obs: somente se aplica se a opção ENABLE_ADMOB_INTERSTITIAL_ON_PLAY estiver como true
    public static final int ADMOB_INTERSTITIAL_ON_PLAY_INTERVAL = 3;



/*
	Exibir anúncio interticial ao clicar em itens no menu do app
	true = exibir anuncio / false = ocultar anuncio
*/

    public static final boolean ENABLE_ADMOB_INTERSTITIAL_ON_DRAWER_SELECTION = false;


/*
	Utilizar painel de gerenciamento?

	true = ativar o painel / false = desativar o painel
*/

    public static final boolean ENABLE_ADMIN_PANEL = true;
    /**
     * Used only while ENABLE_ADMIN_PANEL is true. The trailing slash stays so that paths can be
     * appended to it.
     */
    public static final String ADMIN_PANEL_URL = "https://admin-panel.example/app/";


}
