<h2>Errore</h2>
<p>${messaggioErrore}</p>
