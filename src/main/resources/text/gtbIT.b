English

Español
Français
Italiano
Português

Sì
No
Test di coppia
Test singolo
Opzioni
Crediti
Sito web
Aiuto
Caricamento...
Premi un tasto
Su/Giù: muovi. Fuoco o 5: scegli. Tasto sinistro: seleziona. Tasto destro: indietro. Nel test le cifre scrivono il tuo nome e * cancella.
Amore Odio. Progetto, codice, grafica e musica: la squadra di Amore Odio.
Risultato salvato
C'è un risultato salvato di
- rispondere come partner e confrontare?


Indietro
Suono
Lingua

Scrivi il tuo nome

Partner, scrivi il tuo nome
Le cifre scrivono lettere, * cancella
Continua
Salva
Esci
Seleziona
Istruzioni
Scrivi il tuo nome, poi rispondi a dieci domande. Ogni risposta affettuosa aggiunge il 10%. Nel test di coppia rispondete tutti e due e il risultato mostra quanto siete d'accordo.
Ora tocca a
Il tuo partner è in ritardo all'appuntamento. Che fai?
Qual è il tuo sabato sera ideale?
Il tuo partner russa tutta la notte. Tu...
Perdoneresti un compleanno dimenticato?
Il tuo partner vuole rivedere lo stesso film.
La famiglia del tuo partner viene a pranzo.
Il tuo partner canta sotto la doccia ogni mattina.
Cosa pensi delle sorprese?
Il tuo partner lascia i vestiti per terra.
Arriva un messaggio alle tre di notte.
Odio puro! Volano scintille, ma non quelle belle.
Più odio che amore. Un po' di pazienza aiuterebbe.
Amore e odio in equilibrio: una storia burrascosa.
Tanto amore, con qualche litigio.
Vero amore! Niente può separarvi.
Aspettare con calma
Andare via arrabbiato
Cena per due
Uscire da solo
Abbracciarlo di più
Cacciarlo fuori
Sì
No
Fare i popcorn
Cambiare canale
Cucinare per tutti
Nascondersi al lavoro
Cantare insieme
Tapparsi le orecchie
Le adoro
Le odio
Raccoglierli
Buttarli via
Rispondere con dolcezza
Spegnere il telefono
