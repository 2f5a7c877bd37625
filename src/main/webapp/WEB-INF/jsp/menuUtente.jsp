<h2>Menu utente</h2>
<ul>
    <li><a href="stampaElenco.do">Elenco dei proprietari</a></li>
    <li><a href="esci.do">Esci</a></li>
</ul>
