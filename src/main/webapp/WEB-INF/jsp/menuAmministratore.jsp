<h2>Menu amministratore</h2>
<ul>
    <li><a href="iniziaInserisciProprietario.do">Inserisci un proprietario</a></li>
    <li><a href="iniziaInserisciAutomobile.do">Inserisci un'automobile</a></li>
    <li><a href="iniziaEliminaAutomobile.do">Elimina un'automobile</a></li>
    <li><a href="iniziaAggiornaAutomobile.do">Aggiorna un'automobile</a></li>
    <li><a href="iniziaScambiaTarghe.do">Scambia le targhe di due automobili</a></li>
    <li><a href="stampaElenco.do">Elenco dei proprietari</a></li>
    <li><a href="esci.do">Esci</a></li>
</ul>
